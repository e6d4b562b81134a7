/*
 * Holds a host and a port, both as strings; the port is not parsed here.
 */
package com.quanenix.play.model;

public class ChatServer {
    public String host;
    public String port;
}
