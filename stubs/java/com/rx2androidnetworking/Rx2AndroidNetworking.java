// Stand-in for the Rx2 networking library's entry point (com.rx2androidnetworking.Rx2AndroidNetworking),
// which no registry here serves. Written from the project's callers (ApiClient): only the members it calls.
package com.rx2androidnetworking;

/**
 * All four share one RequestBuilder; the library gives each its own builder type.
 */
public class Rx2AndroidNetworking {

    public static Rx2ANRequest.RequestBuilder get(String url) {
        return new Rx2ANRequest.RequestBuilder("GET", url, null, null);
    }

    public static Rx2ANRequest.RequestBuilder post(String url) {
        return new Rx2ANRequest.RequestBuilder("POST", url, null, null);
    }

    public static Rx2ANRequest.RequestBuilder put(String url) {
        return new Rx2ANRequest.RequestBuilder("PUT", url, null, null);
    }

    public static Rx2ANRequest.RequestBuilder download(String url, String dirPath, String fileName) {
        return new Rx2ANRequest.RequestBuilder("GET", url, dirPath, fileName);
    }
}
