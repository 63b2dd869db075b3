package com.caldania.net.data.connection;

/**
 * Called exactly like HttpPostRequest (user, data, password, sign), which does the work.
 */
public class dangriRequeset extends HttpPostRequest
{
}
