/*
 * Parser base whose static block runs ParserInit.ensureInitialized when the class is first
 * initialized, before any subclass is used.
 */
package com.android.launcher3;

public abstract class MessageParser<MessageType extends Message> implements Parser<MessageType> {static 
{
    ParserInit.ensureInitialized();
}}
