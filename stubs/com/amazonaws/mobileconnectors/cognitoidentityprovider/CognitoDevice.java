// Stand-in for the Cognito user-pool client's CognitoDevice (no device tracking; see LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
}
