/*
 * Holds a name, a size and an index array; nothing here ties size to indices.length.
 */
package app.training;

public class ExerciseSpec {
    public String name;
    public int size;
    public int[] indices;
}
