// Stand-ins for Play services' API client and its connection callbacks (Google Maven only) under invented names.
package apiclient

interface Client

interface ConnectionCallbacks

interface ConnectionFailedListener
