// Stand-in for YACL's Option.
package dev.isxander.yacl3.api;

public interface Option {}
