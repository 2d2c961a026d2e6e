/*
 * Plain holder of an id, a title and a GoodSum count, which the constructor sets to 0.
 */
package com.norvinor.market.data.entity;

public class CheatChildEntity {
	
	private long GoodSum;
	private long Id;
	private String Title;

	public CheatChildEntity() {
		this.GoodSum = 0;
	}

	public long getGoodSum() {
		return GoodSum;
	}

	public long getId() {
		return Id;
	}

	public String getTitle() {
		return Title;
	}

	public void setGoodSum(long GoodSum) {
		this.GoodSum = GoodSum;
	}

	public void setId(long id) {
		Id = id;
	}

	public void setTitle(String title) {
		Title = title;
	}
}
