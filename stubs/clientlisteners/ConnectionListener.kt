// Stand-in for Play services' connection listener (Google Maven only) under an invented name.
package clientlisteners

interface ConnectionListener
