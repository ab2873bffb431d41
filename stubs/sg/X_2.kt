// Stand-in for a library class under an obfuscated name that the tasks factory creates with no
// arguments; nothing calls a member of it.
package sg

class X_2
