// Stand-in for the Apollo runtime's ApolloException.
package com.apollographql.apollo.exception;

public class ApolloException extends Exception {
    public ApolloException(String message) {
        super(message);
    }
}
