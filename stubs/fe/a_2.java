// Stand-in for javax.inject.Provider under the name the copies use.
package fe;

public interface a_2<T> {
    T get();
}
