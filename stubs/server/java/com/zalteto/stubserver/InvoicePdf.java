// Part of the stand-in for the operator's REST server (for the tests and the start command): builds
// the small one-page PDF that the stand-in serves for an invoice, with the invoice's data as text.
package com.zalteto.stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class InvoicePdf {

    private InvoicePdf() {
    }

    /** A PDF 1.4 file of one A4 page: the lines in Helvetica, the first one larger. */
    static byte[] build(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT\n/F1 16 Tf\n56 780 Td\n20 TL\n");
        for (int i = 0; i < lines.size(); i++) {
            if (i == 1) text.append("/F1 11 Tf\n16 TL\n");
            text.append('(').append(escape(lines.get(i))).append(") Tj T*\n");
        }
        text.append("ET\n");
        byte[] content = latin1(text.toString());

        List<byte[]> objects = new ArrayList<>();
        objects.add(latin1("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(latin1("<< /Type /Pages /Kids [3 0 R] /Count 1 >>"));
        objects.add(latin1("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
                + "/Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>"));
        objects.add(latin1("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.writeBytes(latin1("<< /Length " + content.length + " >>\nstream\n"));
        stream.writeBytes(content);
        stream.writeBytes(latin1("\nendstream"));
        objects.add(stream.toByteArray());
        objects.add(latin1("<< /Title (" + escape(title) + ") /Producer (Zalteto stub server) >>"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(StandardCharsets.ISO_8859_1));
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            out.writeBytes(latin1((i + 1) + " 0 obj\n"));
            out.writeBytes(objects.get(i));
            out.writeBytes(latin1("\nendobj\n"));
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1)
                .append(" /Root 1 0 R /Info ").append(objects.size()).append(" 0 R >>\n")
                .append("startxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(latin1(table.toString()));
        return out.toByteArray();
    }

    /** A PDF string literal body in WinAnsi: escapes \ ( ), the euro sign as \200, octal above 127. */
    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') {
                b.append('\\').append(c);
            } else if (c == '\u20ac') {
                b.append("\\200");
            } else if (c > 126 && c <= 255) {
                b.append('\\').append(Integer.toOctalString(c));
            } else if (c < 32 || c > 255) {
                b.append('?');
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    private static byte[] latin1(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
