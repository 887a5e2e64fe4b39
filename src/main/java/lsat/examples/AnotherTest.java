/*
 * Counts repeats among 100000 random integers below 5000000 added to a sorted set, then prints
 * that count and the largest value.
 */
package lsat.examples;

import java.util.TreeSet;

public class AnotherTest {
    
	public static void main(String[] args) {
		TreeSet<Integer> t=new TreeSet<>();
		t.add(12);
		int count=0;
		for(int i=0;i<100000;i++) {
			// count values that were already present
			if(!t.add((int)(Math.random()*5000000)))
				count++;
		}
		System.out.println(count+","+t.last());
	}
}
