// Stand-in for firebase-messaging internals the copied lambdas use, under the names they use; nothing in
// the app reaches them.
package com.google.firebase.messaging;

/** The shared store of messaging state. */
public class a_2 {
}
