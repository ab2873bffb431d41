// Stand-in for Play services' client settings (Google Maven only) under an invented name.
package clientconfig

class ClientSettings
