package app.melvilor.ui;

/**
 * The rain look of one sound: MainActivity.applyAmbienceScene draws it, with the angle offset by 90.
 */
public class AmbienceScene {
    public int angle;
    public int speed;
    public float emissionRate;

    /**
     * The default look, as setupDefaultWeather draws it.
     */
    public AmbienceScene() {
        this(90, 500, 5);
    }

    public AmbienceScene(int angle, int speed, float emissionRate) {
        this.angle = angle;
        this.speed = speed;
        this.emissionRate = emissionRate;
    }

    /**
     * The leading value is not part of the look and is not read.
     */
    public AmbienceScene(int leading, int angle, int speed, float emissionRate) {
        this(angle, speed, emissionRate);
    }
}
