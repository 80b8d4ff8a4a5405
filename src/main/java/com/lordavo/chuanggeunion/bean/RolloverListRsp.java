/*
 * Adds no members to ErrorListRsp; only the type name differs.
 */
package com.lordavo.chuanggeunion.bean;

public class RolloverListRsp extends ErrorListRsp {
}
