// Stand-in for kotlin's CallableReference (the base of function references) under an invented name.
package references

interface CallableReference
