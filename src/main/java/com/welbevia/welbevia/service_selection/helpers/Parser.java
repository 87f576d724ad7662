package com.welbevia.welbevia.service_selection.helpers;

public class Parser {
}
