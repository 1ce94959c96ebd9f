/*
 * Stand-in for utilcode's bus Gradle plugin (the build step that registers every
 * @BusUtils.Bus method with com.blankj.utilcode.util.BusUtils), which Maven cannot run.
 * A javac annotation processor instead: it reads each @BusUtils.Bus method (through its
 * AnnotationMirror, as the annotation is CLASS-retained and only on the class path) and
 * generates com.blankj.utilcode.util.BusRegistry, whose registerAll() passes each method to
 * the package-private BusUtils.registerBus4Test(tag, className, funName, paramType,
 * paramName, sticky, threadMode, priority). The app calls BusRegistry.registerAll() once at
 * start, before any BusUtils.register(...).
 * The strings are in the form BusUtils uses them: className for Class.forName (binary name,
 * '$' for nested classes), paramType "" for no parameter, a primitive's keyword, or the
 * Class.forName name of the erased type.
 */
package com.belroren.buildtools;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class BusProcessor extends AbstractProcessor {

    static final String BUS = "com.blankj.utilcode.util.BusUtils.Bus";
    static final String PACKAGE = "com.blankj.utilcode.util";
    static final String REGISTRY = "BusRegistry";

    /** One registerBus4Test(...) call. */
    static final class Entry {
        String tag, className, funName, paramType, paramName, threadMode;
        boolean sticky;
        int priority;
    }

    private boolean written;

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // "*" too, so that the registry is written even when no method carries @Bus
        Set<String> types = new HashSet<String>();
        types.add(BUS);
        types.add("*");
        return types;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        TypeElement bus = processingEnv.getElementUtils().getTypeElement(BUS);
        Set<? extends Element> annotated = bus == null
                ? Collections.<Element>emptySet() : roundEnv.getElementsAnnotatedWith(bus);
        if (written) {
            for (Element e : annotated) {
                error(e, "@BusUtils.Bus in a generated source is not registered: "
                        + REGISTRY + " was written in the first round");
            }
            return false;
        }
        if (roundEnv.processingOver()) {
            return false;
        }
        List<Entry> entries = new ArrayList<Entry>();
        List<Element> origins = new ArrayList<Element>();
        for (Element e : annotated) {
            Entry entry = toEntry(e, bus);
            if (entry != null) {
                entries.add(entry);
                origins.add(e.getEnclosingElement());
            }
        }
        // per tag, higher priority first (BusUtils calls a tag's methods in registration order)
        Collections.sort(entries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                int c = a.tag.compareTo(b.tag);
                if (c == 0) c = Integer.compare(b.priority, a.priority);
                if (c == 0) c = a.className.compareTo(b.className);
                if (c == 0) c = a.funName.compareTo(b.funName);
                return c;
            }
        });
        write(entries, origins);
        written = true;
        return false; // claim nothing
    }

    private Entry toEntry(Element e, TypeElement bus) {
        if (e.getKind() != ElementKind.METHOD) {
            error(e, "@BusUtils.Bus belongs on a method");
            return null;
        }
        ExecutableElement method = (ExecutableElement) e;
        List<? extends VariableElement> params = method.getParameters();
        if (params.size() > 1) {
            error(e, "@BusUtils.Bus method takes at most one parameter");
            return null;
        }
        TypeElement owner = (TypeElement) method.getEnclosingElement();
        if (!isPublic(method, owner)) {
            // BusUtils invokes by reflection without setAccessible
            processingEnv.getMessager().printMessage(Diagnostic.Kind.WARNING,
                    "@BusUtils.Bus method and its classes should be public, or BusUtils can't invoke it", e);
        }
        Entry entry = new Entry();
        entry.className = processingEnv.getElementUtils().getBinaryName(owner).toString();
        entry.funName = method.getSimpleName().toString();
        if (params.isEmpty()) {
            entry.paramType = "";
            entry.paramName = "";
        } else {
            entry.paramType = typeName(params.get(0).asType());
            entry.paramName = params.get(0).getSimpleName().toString();
        }
        // defaults: sticky false, threadMode POSTING, priority 0 (from BusUtils.Bus itself)
        for (AnnotationMirror mirror : method.getAnnotationMirrors()) {
            if (!processingEnv.getTypeUtils().isSameType(mirror.getAnnotationType(), bus.asType())) {
                continue;
            }
            Map<? extends ExecutableElement, ? extends AnnotationValue> values =
                    processingEnv.getElementUtils().getElementValuesWithDefaults(mirror);
            for (Map.Entry<? extends ExecutableElement, ? extends AnnotationValue> v : values.entrySet()) {
                String name = v.getKey().getSimpleName().toString();
                Object value = v.getValue().getValue();
                if ("tag".equals(name)) {
                    entry.tag = (String) value;
                } else if ("sticky".equals(name)) {
                    entry.sticky = (Boolean) value;
                } else if ("threadMode".equals(name)) {
                    entry.threadMode = ((VariableElement) value).getSimpleName().toString();
                } else if ("priority".equals(name)) {
                    entry.priority = (Integer) value;
                }
            }
        }
        if (entry.tag == null || entry.threadMode == null) {
            error(e, "can't read tag/threadMode of @BusUtils.Bus");
            return null;
        }
        return entry;
    }

    /** The name BusUtils resolves the parameter type by: a primitive's keyword, else Class.forName's name. */
    private String typeName(TypeMirror type) {
        TypeMirror erased = processingEnv.getTypeUtils().erasure(type);
        if (erased.getKind().isPrimitive()) {
            return erased.toString();
        }
        if (erased.getKind() == TypeKind.ARRAY) {
            return "[" + descriptor(((ArrayType) erased).getComponentType());
        }
        return processingEnv.getElementUtils()
                .getBinaryName((TypeElement) ((DeclaredType) erased).asElement()).toString();
    }

    /** Class.getName() form of an array's component: "I", "[J", "Ljava.lang.String;". */
    private String descriptor(TypeMirror type) {
        switch (type.getKind()) {
            case BOOLEAN: return "Z";
            case BYTE: return "B";
            case CHAR: return "C";
            case SHORT: return "S";
            case INT: return "I";
            case LONG: return "J";
            case FLOAT: return "F";
            case DOUBLE: return "D";
            case ARRAY: return "[" + descriptor(((ArrayType) type).getComponentType());
            default: return "L" + typeName(type) + ";";
        }
    }

    private static boolean isPublic(ExecutableElement method, TypeElement owner) {
        if (!method.getModifiers().contains(Modifier.PUBLIC)) return false;
        for (Element c = owner; c instanceof TypeElement; c = c.getEnclosingElement()) {
            if (!c.getModifiers().contains(Modifier.PUBLIC)) return false;
        }
        return true;
    }

    private void write(List<Entry> entries, List<Element> origins) {
        StringBuilder s = new StringBuilder();
        s.append("// Generated by stubs/bus-processor (stand-in for the bus build plugin). Do not edit.\n");
        s.append("package ").append(PACKAGE).append(";\n\n");
        s.append("public final class ").append(REGISTRY).append(" {\n\n");
        s.append("    private static boolean registered;\n\n");
        s.append("    private ").append(REGISTRY).append("() {\n    }\n\n");
        s.append("    /** Registers every @BusUtils.Bus method of the app with BusUtils; later calls do nothing. */\n");
        s.append("    public static synchronized void registerAll() {\n");
        s.append("        if (registered) {\n            return;\n        }\n");
        s.append("        registered = true;\n");
        for (Entry e : entries) {
            s.append("        BusUtils.registerBus4Test(")
                    .append(literal(e.tag)).append(", ")
                    .append(literal(e.className)).append(", ")
                    .append(literal(e.funName)).append(", ")
                    .append(literal(e.paramType)).append(", ")
                    .append(literal(e.paramName)).append(", ")
                    .append(e.sticky).append(", ")
                    .append(literal(e.threadMode)).append(", ")
                    .append(e.priority).append(");\n");
        }
        s.append("    }\n}\n");
        try {
            JavaFileObject file = processingEnv.getFiler().createSourceFile(
                    PACKAGE + "." + REGISTRY, origins.toArray(new Element[0]));
            Writer w = file.openWriter();
            try {
                w.write(s.toString());
            } finally {
                w.close();
            }
        } catch (IOException ex) {
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                    "can't write " + PACKAGE + "." + REGISTRY + ": " + ex);
        }
    }

    private String literal(String value) {
        return processingEnv.getElementUtils().getConstantExpression(value);
    }

    private void error(Element e, String message) {
        processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, message, e);
    }
}
