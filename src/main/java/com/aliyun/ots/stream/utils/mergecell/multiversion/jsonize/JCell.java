package com.aliyun.ots.stream.utils.mergecell.multiversion.jsonize;

/**
 * One cell of a JColumn's data.
 */
public class JCell {
}
