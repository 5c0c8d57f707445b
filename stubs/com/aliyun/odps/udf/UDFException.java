// Build-time stand-in for the host's checked function exception.
package com.aliyun.odps.udf;

public class UDFException extends Exception {
}
