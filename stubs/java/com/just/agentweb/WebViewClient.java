/*
 * Stand-in for AgentWeb (com.just.agentweb.WebViewClient): the WebViewClient type AgentWeb takes;
 * the behaviour is android.webkit.WebViewClient's.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
