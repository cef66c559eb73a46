// Stand-in for an unidentified library type a copied lambda casts to; nothing creates it.
package guard;

public class Guard {
}
