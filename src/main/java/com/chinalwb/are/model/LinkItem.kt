package com.chinalwb.are.model

class LinkItem : java.io.Serializable
