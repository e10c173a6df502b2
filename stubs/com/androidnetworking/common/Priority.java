/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: only the
 * members this app calls, doing real HTTP through OkHttp.
 */
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
