package autoscroll;

/**
 * Speed ramp of an auto-scroll. Its value runs 0 to 0.5 while ramping up (0.5 is full speed) and
 * from stopValue to 1 while ramping down after stopTime; the caller turns it into a speed factor.
 */
public class ScrollAnimator {

    public long startTime;
    // -1 while no stop is requested.
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue = 0.5F;
    public final long rampUpDuration;
    public final long rampDownDuration;
    // Pixels per millisecond at full speed; the sign is the direction.
    public final float speed;

    public ScrollAnimator(float speed, long rampUpDuration, long rampDownDuration) {
        this.speed = speed;
        this.rampUpDuration = rampUpDuration;
        this.rampDownDuration = rampDownDuration;
    }

    public float getValueAt(long time) {
        if (stopTime < 0L || time < stopTime) {
            return 0.5F * fraction(time - startTime, rampUpDuration);
        }
        return stopValue + (1.0F - stopValue) * fraction(time - stopTime, rampDownDuration);
    }

    private static float fraction(long elapsed, long duration) {
        return Math.max(0.0F, Math.min(1.0F, elapsed / (float) duration));
    }
}
