/*
 * Reads one input file into memory as UTF-8 when constructed. It keeps the path as given, which
 * the analysis passes to each chunk, and the bare file name as the description. The analysis reads
 * the content only through getText.
 */
package lsat.structures;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
    A document class of a project: one input file, whose chunks the LSA analysis numbers together.
*/
public class DocumentClass {

    private String description;
    private String documentName;
    private String text;

    /**
        Reads the whole file. The description is the file name without its path.
        @param fileName the file that makes up this class
    */
    public DocumentClass(String fileName) throws IOException {
        // A failed read throws IOException out of the constructor, so no half-built class is
        // returned; malformed UTF-8 bytes become replacement characters.
        this.documentName = fileName;
        this.description = new File(fileName).getName();
        // Line ends are unified, so blank-line paragraph splits work on any platform's files.
        this.text = new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8).replace("\r\n", "\n").replace('\r', '\n');
    }

	/**
	    @return the description shown for this class
	*/
    public String getDescription() {
        return this.description;
    }

	/**
	    @return the file name as given
	*/
    public String getDocumentName() {
        return this.documentName;
    }

	/**
	    @return the text of the document
	*/
    public String getText() {
        return this.text;
    }
}
