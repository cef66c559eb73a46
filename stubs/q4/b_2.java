// Stand-in for Dagger's internal Factory under the name the copies use.
package q4;

public interface b_2 {
    Object get();
}
