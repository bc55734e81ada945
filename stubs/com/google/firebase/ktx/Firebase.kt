// Stand-in for Firebase (com.google.firebase), not served: own code written from this project's call sites; only the members the project calls.
// The receiver of the Firebase.analytics extension; no Firebase app or configuration is needed.
package com.google.firebase.ktx

object Firebase
