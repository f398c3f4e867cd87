/*
 * Holds the settings for one triangle: which of three positions it sits in, two bullet timings, a
 * down flag, visibility and a start delay, all as public mutable fields.
 */
package levels;

public class TriangleData
{
    /**
     * Behaves like the five-argument constructor called with a delay of 0.
     */
    public TriangleData(Positions position, float bulletsMoveTime, float bulletsUpdateTime, boolean isDown)
    {
        this.position = position;
        this.bulletsMoveTime = bulletsMoveTime;
        this.bulletsUpdateTime = bulletsUpdateTime;
        this.isDown = isDown;
        this.isVisible = true;
        delay = 0;
    }
    public TriangleData(Positions position, float bulletsMoveTime, float bulletsUpdateTime, boolean isDown, float delay)
    {
        this.position = position;
        this.bulletsMoveTime = bulletsMoveTime;
        this.bulletsUpdateTime = bulletsUpdateTime;
        this.isDown = isDown;
        this.isVisible = true;
        this.delay = delay;
    }
    public TriangleData.Positions position;
    public float bulletsMoveTime;
    public float bulletsUpdateTime;
    public boolean isDown;
    /**
     * Both constructors set this to true, so it can only become false through direct assignment.
     */
    public boolean isVisible;
    public float delay;
    public static enum Positions
    {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
