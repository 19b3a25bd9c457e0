package com.talnora.os.callback;

/**
 * What a login module request answers through; each request checks for the sub-interface it needs.
 */
public interface EfunUiRequestCallback {
}
