// FirebaseNetworkException stand-in (never thrown: nothing goes over the network).
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
