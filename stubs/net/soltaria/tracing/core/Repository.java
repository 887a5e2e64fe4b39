// Stand-in for the trace repository server's repository: its items, kept in one text file.
package net.soltaria.tracing.core;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The committed types, artefacts and links of one repository. The file holds one item a line,
 * tab-separated: "artefactType name description", "linkType name description",
 * "artefact typeNo name" and "link typeNo sourceNo targetNo...", where a number is the position of
 * the item among the lines of its kind and "-" stands for none.
 */
public class Repository {

	private File file;
	List<TraceableArtefactType> artefactTypes = new ArrayList<TraceableArtefactType>();
	List<TraceLinkType> linkTypes = new ArrayList<TraceLinkType>();
	private Collection<TraceableArtefact> artefacts = new LinkedHashSet<TraceableArtefact>();
	private List<TraceLink> links = new ArrayList<TraceLink>();

	Repository(File file) {
		this.file = file;
		if (file.exists()) {
			try {
				load();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	File getFile() {
		return file;
	}

	/** The live collection of artefacts; an artefact appears in it once. */
	public Collection<TraceableArtefact> getArtefacts() {
		return artefacts;
	}

	/** Keeps a committed item; a link also becomes an outgoing link of its source. */
	void keep(Object item) {
		if (item instanceof TraceableArtefactType && !artefactTypes.contains(item))
			artefactTypes.add((TraceableArtefactType) item);
		else if (item instanceof TraceLinkType && !linkTypes.contains(item))
			linkTypes.add((TraceLinkType) item);
		else if (item instanceof TraceableArtefact)
			artefacts.add((TraceableArtefact) item);
		else if (item instanceof TraceLink && !links.contains(item)) {
			TraceLink link = (TraceLink) item;
			links.add(link);
			link.source.outgoingLinks.add(link);
		}
	}

	void save() throws IOException {
		List<TraceableArtefact> arts = new ArrayList<TraceableArtefact>(artefacts);
		List<String> lines = new ArrayList<String>();
		for (TraceableArtefactType t : artefactTypes)
			lines.add("artefactType\t" + esc(t.getName()) + "\t" + esc(t.description));
		for (TraceLinkType t : linkTypes)
			lines.add("linkType\t" + esc(t.getName()) + "\t" + esc(t.description));
		for (TraceableArtefact a : arts)
			lines.add("artefact\t" + no(artefactTypes, a.type) + "\t" + esc(a.getName()));
		for (TraceLink l : links) {
			String line = "link\t" + no(linkTypes, l.getType()) + "\t" + no(arts, l.source);
			for (TraceableArtefact target : l.getTargets())
				line += "\t" + no(arts, target);
			lines.add(line);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
	}

	private void load() throws IOException {
		List<TraceableArtefact> arts = new ArrayList<TraceableArtefact>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\t", -1);
			if (f[0].equals("artefactType"))
				artefactTypes.add(new TraceableArtefactType(unesc(f[1]), unesc(f[2])));
			else if (f[0].equals("linkType"))
				linkTypes.add(new TraceLinkType(unesc(f[1]), unesc(f[2])));
			else if (f[0].equals("artefact"))
				arts.add(new TraceableArtefact(item(artefactTypes, f[1]), unesc(f[2])));
			else if (f[0].equals("link")) {
				TraceLink link = new TraceLink(item(arts, f[2]), item(linkTypes, f[1]));
				for (int i = 3; i < f.length; i++)
					link.getTargets().add(item(arts, f[i]));
				links.add(link);
				link.source.outgoingLinks.add(link);
			}
		}
		artefacts.addAll(arts);
	}

	/** The position of an item (by identity) in its list, or "-". */
	private static String no(List<?> items, Object item) {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i) == item)
				return String.valueOf(i);
		return "-";
	}

	private static <T> T item(List<T> items, String no) {
		return no.equals("-") ? null : items.get(Integer.parseInt(no));
	}

	/** Escapes backslash, tab and line breaks; null becomes "\0". */
	private static String esc(String s) {
		if (s == null)
			return "\\0";
		return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
	}

	private static String unesc(String s) {
		if (s.equals("\\0"))
			return null;
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				c = s.charAt(++i);
				b.append(c == 't' ? '\t' : c == 'n' ? '\n' : c == 'r' ? '\r' : c);
			} else
				b.append(c);
		}
		return b.toString();
	}
}
