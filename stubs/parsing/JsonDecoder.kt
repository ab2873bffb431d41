// Stand-in for a library class under an invented name that the theme's value factory creates
// (index 23) with no arguments; nothing calls a member of it.
package parsing

class JsonDecoder
