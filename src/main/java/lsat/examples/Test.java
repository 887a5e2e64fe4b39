/*
 * Builds a small 5-by-6 matrix of ones and zeros, factorizes it by singular value decomposition
 * and prints the three factors, then multiplies them back together so the product can be compared
 * with the input. If the factorization does not converge, only a message is printed.
 */
package lsat.examples;

import no.uib.cipr.matrix.DenseMatrix;
import no.uib.cipr.matrix.Matrix;
import no.uib.cipr.matrix.NotConvergedException;
import no.uib.cipr.matrix.SVD;

public class Test {

    public static void printMatrix(Matrix t) {
        for (int i = 0; i < t.numRows(); i++) {
            for (int j = 0; j < t.numColumns(); j++) {
                System.out.print(t.get(i, j) + "\t\t");
            }
            System.out.println("");
        }
    }

    public static void main(String[] args) {
        DenseMatrix t = new DenseMatrix(5, 6);

        t.set(0, 0, 1.0);
        t.set(0, 2, 1.0);
        t.set(1, 1, 1.0);
        t.set(2, 0, 1.0);
        t.set(2, 1, 1.0);
        t.set(3, 0, 1.0);
        t.set(3, 3, 1.0);
        t.set(3, 4, 1.0);
        t.set(4, 3, 1.0);
        t.set(4, 5, 1.0);
        try {
            long start = System.currentTimeMillis();
            SVD results = SVD.factorize(t);
            long finish = System.currentTimeMillis();
            // Integer division gives whole seconds, so a factorization taking under one second
            // prints 0.
            System.out.println("time taken = " + (finish - start) / 1000);

            System.out.println("Original matrix");
            printMatrix(t);
            System.out.println("Term matrix");
            printMatrix(results.getU());
            DenseMatrix uDense = results.getU();
            System.out.println("Sigma matrix");
            DenseMatrix sigma = new DenseMatrix(t.numRows(), t.numColumns());
            // With 5 rows and 6 columns there are 5 singular values, and placing them on the
            // diagonal of a 5-by-6 matrix lets the 5-by-5 U multiply it.
            for (int i = 0; i < results.getS().length; i++) {
                sigma.set(i, i, results.getS()[i]);
            }
            printMatrix(sigma);
            System.out.println("Document matrix");
            printMatrix(results.getVt());
            DenseMatrix dDense = results.getVt();
            DenseMatrix r = new DenseMatrix(t.numRows(), t.numColumns());
            System.out.println("rows of t = " + results.getU().numRows());
            System.out.println("cols of s = " + sigma.numColumns());
            results.getU().mult(sigma, r);
            DenseMatrix result1 = new DenseMatrix(t.numRows(), t.numColumns());
            DenseMatrix result2 = new DenseMatrix(t.numRows(), t.numColumns());
            System.out.println(uDense.numColumns() + ", " + result1.numColumns());
            uDense.mult(sigma, result1);
            printMatrix(result1);
            // U times sigma is 5-by-6 and Vt is 6-by-6, so this product is 5-by-6 again and should
            // reproduce the input matrix up to rounding.
            result1.mult(dDense, result2);
            System.out.println("HOLY FUCK THIS IS IT!");
            printMatrix(result2);
        } catch (NotConvergedException e) {
            System.out.println("Not converged exception");
        }
    }
}
