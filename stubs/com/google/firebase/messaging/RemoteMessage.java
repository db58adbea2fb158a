// Stand-in for Firebase Cloud Messaging's message type, which no registry here serves; the SDK
// only passes it on to the game's HWFirebaseCallback.
package com.google.firebase.messaging;

public class RemoteMessage {
}
