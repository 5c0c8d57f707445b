// Build-time stand-in for the host's signature annotation.
package com.aliyun.odps.udf.annotation;

public @interface Resolve {
    String[] value();
}
