// Stand-in for the Intercom SDK's attachment of a message block (an Android-only SDK); only handed on here.
package io.intercom.android.sdk.blocks.lib.models

class BlockAttachment
