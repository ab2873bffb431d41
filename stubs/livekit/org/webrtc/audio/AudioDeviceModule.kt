// Stand-in for the WebRTC audio device module that the LiveKit SDK ships (the SDK is an AAR).
package livekit.org.webrtc.audio

interface AudioDeviceModule
