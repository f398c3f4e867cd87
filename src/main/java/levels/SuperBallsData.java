/*
 * Pairs a special ball kind with an integer position; only code in package levels can construct
 * one.
 */
package levels;

public class SuperBallsData
{
    SuperBallsData(BallType type, int position)
    {
        this.position = position;
        this.ballType = type;
    }
    /**
     * The constructor never sets this, so it starts null.
     */
    public Object data;
    public int position;
    public BallType ballType;

    public static enum BallType
    {
        FAST,
        TIMESTOP,
        STRONG,
        MAGNET,
        FIRE,
        SNOWFLAKE,
        TARGET
    }
}
