/*
 * Runs an optimization by taking a strategy from the optimization model, handing it both models,
 * and returning whatever configuration that strategy builds from the given tree.
 */
package lorrino.framework.Fuzzy_AC.Optimizer;

import lorrino.framework.Configuration;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyReqsModel;

public class Optimizer
{
	public Strategy				MyStrategy		= new ExhaustiveStrategy();
	public OptimizationModel	MyOptModel;
	public FuzzyReqsModel		MyFReqsModel;

	public Optimizer()
	{
		this.MyOptModel = new OptimizationModel();
		this.MyFReqsModel = new FuzzyReqsModel();
	}

	public Optimizer(OptimizationModel OptModel, FuzzyReqsModel ReqModel)
	{
		this.MyOptModel = OptModel;
		this.MyFReqsModel = ReqModel;
	}

	public Configuration Optimize(Configuration GTree)
	{
		// The strategy is replaced on every call, so the field default never runs here.
		this.MyStrategy = this.MyOptModel.GetSolveStrategy();
		this.MyStrategy.SetModels(this.MyOptModel, this.MyFReqsModel);
		return this.MyStrategy.Optimize(GTree);
	}
}
