/*
 * Stand-in for the weather renderer com.github.matteobattilana:weather, which is not served here
 * and is not rebuilt: only what the app uses.
 */
package com.github.matteobattilana.weather;

public enum PrecipType {
    RAIN
}
