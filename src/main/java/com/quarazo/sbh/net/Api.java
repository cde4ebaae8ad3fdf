/*
 * Holds server base addresses; getBaseHost returns BASE_HOST, a non-final field that can be
 * reassigned.
 */
package com.quarazo.sbh.net;

public class Api {

  public static String BASE_HOST = "https://apisc.backend.example/";
  public static String DBG_BASE_HOST = "http://api.backend.example/";

  public static String getBaseHost() {
    return BASE_HOST;
  }
}
