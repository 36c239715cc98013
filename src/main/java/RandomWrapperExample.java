import java.util.Random;

/**
 * Provides wrappers for Java methods of java.util.Random so that 
 * S-PLUS can access them.
 *
 */
public class RandomWrapperExample {
    /**
     * One shared generator, so successive calls continue a single sequence rather than restarting
     * it.
     */
    static Random ran = new Random();

    public RandomWrapperExample() {    }

    // This will return the next double random value.
    public static double nextDouble() {
        return ran.nextDouble();
    }
    // This will return the next int random value.
    public static int nextInt() {
        return ran.nextInt();
    }
}
