package lorrino.framework.clustering;

/**
 * A class to hold a pair value for similarity matrix usage
 */
public class Pair {
	/**
	 * The first element of the pair
	 */
	int first;
	
	/**
	 * The second element of the pair
	 */
	int second;

	/**
	 * Constructor for class
	 * @param f The first element
	 * @param s The second element
	 */
	public Pair(int f, int s) {
		// equals and hashCode are inherited from Object, so two Pairs with the same elements are
		// separate map keys.
		first = f;
		second = s;
	}

	/**
	 * Blank constructor for Pair
	 */
	public Pair() {
	}

	/**
	 * Does the pair contain the specified element?
	 * @param i The number being queried
	 * @return true if the element is contained, false otherwise
	 */
	public boolean contains(int i) {
		return ((first == i) || (second == i));
	}

	/**
	 * Replaces the first occurrence of {@code a} in the pair with {@code b}.
	 * @param a The element to replace
	 * @param b The replacement element
	 */
	public void replace(int a, int b) {
		// Only the first match changes: replacing 3 in {3,3} gives {b,3}.
		if (first == a)
			first = b;
		else if (second == a)
			second = b;
	}

	/**
	 * Get the other element of the pair
	 * @param a The element to exclude
	 * @return The other element of the pair to {@code a}
	 */
	public int getOther(int a) {
		// If a is in neither slot, first is returned; for {3,3} and a = 3, the result is 3.
		if (first == a)
			return second;
		else
			return first;
	}

	/**
	 * Formats the pair as a string
	 */
	public String toString() {
		return "{" + first + "," + second + "}";
	}
}
