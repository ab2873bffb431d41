// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): an error screen's message.
package io.intercom.android.sdk.m5.components

class ErrorState(val message: String)
