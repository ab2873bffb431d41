// Stand-in for the app's analytics client (it sends events to an analytics service). The members that
// its callers use come in with those callers.
package grok.analytics

class Analytics
