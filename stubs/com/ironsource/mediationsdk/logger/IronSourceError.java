// Stand-in for the ironSource ad SDK's error, an ad service that is not rebuilt here.
package com.ironsource.mediationsdk.logger;

/**
 * Empty in this stub; ironSource's error carries a code and a message, read through getErrorCode
 * and getErrorMessage.
 */
public class IronSourceError {
}
