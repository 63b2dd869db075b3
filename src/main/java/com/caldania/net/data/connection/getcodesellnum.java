package com.caldania.net.data.connection;

/**
 * Asks for the sellable shares of one stock code, called exactly like HttpPostRequest (user,
 * code, password, sign).
 */
public class getcodesellnum extends HttpPostRequest
{
}
