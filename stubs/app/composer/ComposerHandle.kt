// Stand-in for the Intercom SDK's message composer under an invented name (the SDK is an AAR).
package app.composer

class ComposerHandle
