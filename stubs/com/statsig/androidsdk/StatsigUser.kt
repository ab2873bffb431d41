// Stand-in for the Statsig SDK's user (an AAR, not served as a jar).
package com.statsig.androidsdk

class StatsigUser(val userID: String?)
