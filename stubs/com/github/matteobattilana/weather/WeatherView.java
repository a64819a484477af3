/*
 * Stand-in for the weather renderer com.github.matteobattilana:weather, which is not served here
 * and is not rebuilt: a plain View that keeps what its setters are given and draws nothing.
 */
package com.github.matteobattilana.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WeatherView extends View {
    public PrecipType precipType;
    public float fadeOutPercent;
    public float emissionRate;
    public int speed;
    public int angle;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWeatherData(PrecipType precipType) {
        this.precipType = precipType;
    }

    public void setFadeOutPercent(float fadeOutPercent) {
        this.fadeOutPercent = fadeOutPercent;
    }

    public void setEmissionRate(float emissionRate) {
        this.emissionRate = emissionRate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }
}
